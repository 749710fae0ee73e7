/*
 * Reports an empty help list to the view at once, without sending any request.
 */
package com.wx.jmpais.module.mine;

import com.wx.jmpais.base.BasePresent;
import com.wx.jmpais.http.api.ResultApi;

import java.util.ArrayList;

public class HelpPresent extends BasePresent<HelpView> {
    private ResultApi resultApi = new ResultApi();

    public void getData() {
        mView.onHelpResult(new ArrayList<>());

    }
}
