/*
 * Status-only reply shared by the add and edit requests; Gson fills the three fields by name, and
 * nothing else is returned.
 */
package com.brideto.cn.grow.entity;

/**
 * Reply of record/add* and record/edit*: status fields only.
 */
public class AddBabyGrowInfoResponse {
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
