/*
 * Holds the JSON reply that VideoActivity reads; Gson fills these fields by their names, and the
 * nested result carries the address the player opens.
 */
package com.brideto.cn.about;

/**
 * Reply of appuser/getvideo: the address of the video.
 */
public class GetVideoResponse {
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
         * Passed to Uri.parse before playback starts.
         */
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
