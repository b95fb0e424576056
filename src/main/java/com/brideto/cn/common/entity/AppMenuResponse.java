/*
 * Nested reply mirroring the JSON shape result.list[], which Gson fills by field name. Only the
 * entry class is Serializable, so entries can travel in Intents or Bundles while the outer reply
 * cannot.
 */
package com.brideto.cn.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of appmenu/getlist: the side menu's server-defined entries, each with its name, icon path
 * and the address of its page. appuser/remove answers with the same type and no result.
 */
public class AppMenuResponse {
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

    /**
     * Callers reading the remove reply get a null result, so they must not assume this object
     * exists.
     */
    public static class ResultBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Serializable lets an entry go whole into an Intent extra; all its fields are Strings, so
         * it serializes without extra code.
         */
        public static class ListBean implements Serializable {
            private String cnname;
            private String icon;
            private String url;

            public String getCnname() {
                return cnname;
            }

            public String getIcon() {
                return icon;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
