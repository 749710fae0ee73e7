// Stand-in for the NetEase IM kit (corekit) CustomAttachment: the base of an app's custom message type.
// The service carries it as JSON (type + packData()) and the receiving side parses it into a new
// instance of the class registered for its type (ChatKitClient.addCustomAttach).
package com.netease.yunxin.kit.corekit.im.custom;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CustomAttachment implements MsgAttachment {
    private final int type;

    public CustomAttachment(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();

    public abstract String getContent();

    /** The JSON the service sends. */
    public String toJson() {
        try {
            return new JSONObject().put("type", type).put("data", packData()).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An arriving attachment, parsed into the class registered for its type. */
    public static CustomAttachment parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            CustomAttachment attachment = ChatKitClient.getCustomAttach(object.getInt("type"))
                    .getDeclaredConstructor().newInstance();
            attachment.parseData(object.getJSONObject("data"));
            return attachment;
        } catch (JSONException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
