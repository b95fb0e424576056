/*
 * Status-only reply; Gson fills errCode, errMsg and execFlag by field name, so renaming them
 * breaks the mapping.
 */
package com.brideto.cn.common.entity;

/**
 * Reply of drinkrecord/deletebydevicecode: status fields only.
 */
public class DeleteRecordResponse {
    private String errCode;
    private String errMsg;
    private String execFlag;

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getExecFlag() {
        return execFlag;
    }
}
