/*
 * Gson maps the JSON reply onto these fields by name, with the token nested one level down under
 * result.
 */
package com.brideto.cn.common.entity;

/**
 * Reply of appuser/gettoken, with the token in result.token.
 */
public class GetTokenResponse {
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
     * result stays null when the JSON has no result object, so check it before reading the token.
     */
    public static class ResultBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
