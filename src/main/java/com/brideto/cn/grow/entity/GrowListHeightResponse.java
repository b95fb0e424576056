/*
 * Wraps the monthly height entries under result.list, which Gson fills by field name into
 * GrowHeightEntity objects.
 */
package com.brideto.cn.grow.entity;

import java.util.List;

/**
 * Reply of record/getlist/height: one entry per month, oldest first.
 */
public class GrowListHeightResponse {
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
         * Index 0 is the oldest month, so a chart can plot the entries in list order; the list is
         * null if the reply has none.
         */
        private List<GrowHeightEntity> list;

        public List<GrowHeightEntity> getList() {
            return list;
        }
    }
}
