/*
 * Gson maps the reply's result.list onto AskReplyBean entries by field name.
 */
package com.brideto.cn.customer.entity;

import java.util.List;

/**
 * Reply of faq/getlist: the questions that match the asked text, possibly none.
 */
public class GetListResponse {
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
         * Empty when nothing matches, or null when the reply has no list at all, so check both
         * before use.
         */
        private List<AskReplyBean> list;

        public List<AskReplyBean> getList() {
            return list;
        }
    }
}
