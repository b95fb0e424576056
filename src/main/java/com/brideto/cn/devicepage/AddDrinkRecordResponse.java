/*
 * Status-only reply; Gson fills the three fields by name, and there is no result object to read.
 */
package com.brideto.cn.devicepage;

/**
 * Reply of drinkrecord/add: status fields only.
 */
public class AddDrinkRecordResponse {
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
