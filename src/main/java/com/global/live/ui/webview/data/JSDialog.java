package com.global.live.ui.webview.data;

/** showDialog: a yes/no dialog's text; type 4 closes the game banner (or the screen) on no. */
public class JSDialog implements JSData {
    private String msg;
    private String dialog_id;
    private Integer type;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getDialog_id() {
        return dialog_id;
    }

    public void setDialog_id(String dialog_id) {
        this.dialog_id = dialog_id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
