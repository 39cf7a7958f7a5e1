package com.zalmevel.teams.print.domain.water.mark;

public class FormPrintWatermark {

}
