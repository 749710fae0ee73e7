// Stand-in for Android-PickerView's picker settings (no registry here serves the library): what the
// builders collect and the picker dialogs use.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public boolean[] type = {true, true, true, true, true, true}; // 年 月 日 时 分 秒
    public String submitText = "确定", cancelText = "取消", titleText = "";
    public int subCalSize = 17, contentTextSize = 18; // sp
    public int submitColor = 0xFF057DFF, cancelColor = 0xFF057DFF, titleBgColor = 0xFFF5F5F5;
    public int textColorCenter = 0xFF2A2A2A, dividerColor = 0xFFD5D5D5;
}
