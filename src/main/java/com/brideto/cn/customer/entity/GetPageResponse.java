/*
 * Mirrors the paged FAQ reply: result holds the next page index beside a page object with its size
 * and entries, and Gson fills all of it by field name.
 */
package com.brideto.cn.customer.entity;

import java.util.List;

/**
 * Reply of faq/getpage: one page of questions, its size, and the index of the page to ask next.
 */
public class GetPageResponse {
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
         * An int, so a value missing from the JSON reads as 0 rather than null.
         */
        private int nextpageindex;
        private PageBean page;

        public int getNextpageindex() {
            return nextpageindex;
        }

        public PageBean getPage() {
            return page;
        }

        public static class PageBean {
            /**
             * Also an int; an absent size reads as 0, and it is separate from the number of
             * entries in list.
             */
            private int pageSize;
            private List<AskReplyBean> list;

            public int getPageSize() {
                return pageSize;
            }

            public List<AskReplyBean> getList() {
                return list;
            }
        }
    }
}
