/*
 * One reply type serves every grouping, so the caller, not the reply, knows whether each group is
 * a day, a week or a month. Gson fills result.list by field name.
 */
package com.brideto.cn.grow.entity;

import java.util.List;

/**
 * Reply of the drinkrecord/searchby* and waterrecord/searchby* requests: one group per day, week or
 * month, oldest first, with its label, total dose and search date.
 */
public class SearchdrinkrecordResponse {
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
         * MilkRecordDrinkGroup is used without an import, so it lives in this package.
         */
        private List<MilkRecordDrinkGroup> list;

        public List<MilkRecordDrinkGroup> getList() {
            return list;
        }
    }
}
