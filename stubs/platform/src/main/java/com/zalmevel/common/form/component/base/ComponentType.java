package com.zalmevel.common.form.component.base;

/**
 * Stand-in for the platform's ComponentType: only the members that the print module calls.
 */
public enum ComponentType {
    ActivityComponent, AgendaComponent, AttendComponent, AudioRecord, Button, Cascader, ChanceComponent, CheckBox, City, ClueComponent, ColorPicker, ColumnPanel, ComboSelect, CompetitorComponent, ContactComponent, ContractComponent, Country, CustomerComponent, DataSource, DataTable, DateComponent, DateInterval, Department, District, DividingLine, Document, DrivingRecord, Ebuilder, Editor, EinvoiceComponent, Email, Employee, EmployeeOrganization, EmployeeScope, EmployeeShare, FileComponent, Fold, FormComponent, HandwritingSignature, IDCard, ImageCheckBox, ImageComponent, ImageRadioBox, KpiFlowComponent, Mainline, MatrixComponent, Mobile, MobileInteraction, ModuleComponent, Money, Monitor, NumberComponent, ODocReceiveComponent, OrderComponent, PaaS, Paragraph, Phone, PositionComponent, ProductionComponent, ProgressBar, Province, QuoteComponent, RadioBox, Raty, RelateBrowser, RelateIntegrate, RelateODoc, RelateTag, RichText, Select, SelectMultiple, SerialNumber, SignatureComponent, SliderComponent, SourceCountry, SubLayout, SubTableControl, Subcompany, Switch, TabControl, TableLayout, Task, TbLayout, TdLayout, Text, TextArea, TimeComponent, TreeSelect, VideoRecord, Workflow, WorkreportComponent, checkboximg, radioboximg, score;
}
