// Stand-in for the NetEase IM SDK (nimlib) NIMClient and the IM cloud behind it: one in-memory store of
// the logged-in account, the online-status observers and the one-to-one messages. A test plays the
// cloud's part through receive(...) and kickout(); observers are told on the main thread.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NIMClient {
    private static String account;
    private static final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
    private static final List<Runnable> messageObservers = new ArrayList<>();
    private static final List<IMMessage> messages = new ArrayList<>();

    /**
     * Makes a new instance through the no-argument constructor on every call, so only a concrete
     * class with one works, and each call gives a fresh object; the SDK returns its own
     * implementation of a service interface.
     */
    public static <T> T getService(Class<T> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The logged-in IM account, null when logged out. */
    public static String getAccount() {
        return account;
    }

    public static void setAccount(String imAccount) {
        account = imAccount;
    }

    public static void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        if (register) {
            statusObservers.add(observer);
        } else {
            statusObservers.remove(observer);
        }
    }

    /** Another device logged in with this account: the account is logged out and observers get KICKOUT. */
    public static void kickout() {
        account = null;
        post(() -> {
            for (Observer<StatusCode> observer : new ArrayList<>(statusObservers)) {
                observer.onEvent(StatusCode.KICKOUT);
            }
        });
    }

    /** The runnable runs on the main thread after each stored message. */
    public static void observeMessages(Runnable observer, boolean register) {
        if (register) {
            messageObservers.add(observer);
        } else {
            messageObservers.remove(observer);
        }
    }

    /** A message sent by the logged-in account to the given user. */
    public static void send(UserInfo to, String text) {
        add(new IMMessage(to, true, text, null));
    }

    /** An incoming message from the given user, with a text or an attachment; a custom attachment comes as its JSON. */
    public static void receive(UserInfo from, String text, MsgAttachment attachment) {
        if (attachment instanceof CustomAttachment) {
            attachment = CustomAttachment.parse(((CustomAttachment) attachment).toJson());
        }
        add(new IMMessage(from, false, text, attachment));
    }

    /** The conversation with one account, oldest first. */
    public static List<IMMessage> getMessages(String sessionAccount) {
        List<IMMessage> list = new ArrayList<>();
        for (IMMessage message : messages) {
            if (message.getSession().getAccount().equals(sessionAccount)) {
                list.add(message);
            }
        }
        return list;
    }

    /** The last message of every conversation, newest first. */
    public static List<IMMessage> getRecentMessages() {
        Map<String, IMMessage> recent = new LinkedHashMap<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            IMMessage message = messages.get(i);
            if (!recent.containsKey(message.getSession().getAccount())) {
                recent.put(message.getSession().getAccount(), message);
            }
        }
        return new ArrayList<>(recent.values());
    }

    /** Empties the store, for a test to start from nothing. */
    public static void reset() {
        account = null;
        statusObservers.clear();
        messageObservers.clear();
        messages.clear();
    }

    private static void add(IMMessage message) {
        messages.add(message);
        post(() -> {
            for (Runnable observer : new ArrayList<>(messageObservers)) {
                observer.run();
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
