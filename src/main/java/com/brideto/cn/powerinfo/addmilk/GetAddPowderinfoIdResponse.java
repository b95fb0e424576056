/*
 * Gson fills the status fields and the nested result by name; the id sits one level down, under
 * result.
 */
package com.brideto.cn.powerinfo.addmilk;

/**
 * Reply of powderinfo/user/getid: the id under which a new powder's pictures are uploaded.
 */
public class GetAddPowderinfoIdResponse {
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
         * Text rather than a number; null if the reply has no id.
         */
        private String id;

        public String getId() {
            return id;
        }
    }
}
