/*
 * Persistable record, marked with DataKeep, that stores one template's content under its template
 * id. _id carries the PrimaryKey annotation, and the class gives only a getter for it.
 */
package com.huawei.openalliance.ad.db.bean;

import com.huawei.openalliance.ad.annotations.DataKeep;

import unnamed.PrimaryKey;
import unnamed.BaseRecord;

@DataKeep
public class TemplateRecord extends BaseRecord {

    /**
     * 模板ID
     */
    public static final String TEMPLATE_ID = "templateId";

    /**
     * Public with no setter here, so it must be assigned directly; getId returns null until then.
     */
    @PrimaryKey
    public String _id;

    /**
     * 模板ID
     */
    public String templateId;
    /**
     * 模板内容
     */
    public String templateContent;

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTemplateContent(String templateContent) {
        this.templateContent = templateContent;
    }

    public String getId() {
        return _id;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTemplateContent() {
        return templateContent;
    }

}
