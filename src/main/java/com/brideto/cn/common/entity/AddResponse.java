/*
 * Status-only reply that Gson fills by field name; callers check errCode to tell an
 * already-registered user from other failures.
 */
package com.brideto.cn.common.entity;

/**
 * Reply of appuser/add. errCode "3101" means the user is already registered.
 */
public class AddResponse {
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
