/*
 * Mirrors result.list[] of the article reply; Gson fills each entry's title and url by field name,
 * and with no setters, only parsing sets them.
 */
package com.brideto.cn.powerinfo.entity;

import java.util.List;

/**
 * Reply of article/getlist/article: the articles of one category, each with its title and page
 * address.
 */
public class GetPowderArticleResponse {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A separate class from AppMenuResponse's ListBean despite the shared name; it is not
         * Serializable, so it cannot go into an Intent extra as it is.
         */
        public static class ListBean {
            private String title;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
