/*
 * Gson reads the JSON reply into these fields by name; the babies arrive as the same MilkBabyInfo
 * type the application keeps in its baby list.
 */
package com.brideto.cn.common;

import com.brideto.cn.addbaby.entity.MilkBabyInfo;

import java.util.List;

/**
 * Reply of the baby-info requests: the status fields, and the account's babies in result.list.
 */
public class Response {
    private String errCode;
    private String errMsg;
    private String execFlag;
    private ResultBean result;

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getExecFlag() {
        return execFlag;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Gson leaves this null when the reply carries no list, so callers must check before
         * iterating.
         */
        private List<MilkBabyInfo> list;

        public List<MilkBabyInfo> getList() {
            return list;
        }
    }
}
