-- The attachment configs of the print templates (AttachmentConfigDao, deprecated): which
-- attachment fields a template prints after the record, and how many times each.
-- delete_type: 0 in use, 1 deleted.
CREATE TABLE IF NOT EXISTS form_print_attachment_config (
    id          BIGINT      NOT NULL PRIMARY KEY,
    template_id BIGINT      NOT NULL,
    field_id    BIGINT      NOT NULL,
    repetition  INT,
    delete_type INT         DEFAULT 0 NOT NULL,
    creator     BIGINT,
    create_time TIMESTAMP,
    tenant_key  VARCHAR(64) NOT NULL
);
CREATE INDEX IF NOT EXISTS form_print_attachment_config_template ON form_print_attachment_config (template_id, tenant_key);
