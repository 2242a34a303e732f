/*
 * Builds and shows a modal prompt with OK and Cancel buttons. The text is the caller's msg or, if
 * that is empty, a fixed message chosen by reason. OK reports the reason back to the callback and
 * Cancel reports nothing, so one callback can serve several prompts.
 */
package com.garrino.game.base.abandon;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * 防沉迷、登录、退出等提示对话框
 */
public class AbandonDialog {
    private Activity activity;
    private String msg;
    private int reason;
    private ProtocalDialogCallback callback;

    public AbandonDialog(Activity activity, String msg, int reason) {
        this.activity = activity;
        this.msg = msg;
        this.reason = reason;
    }

    /**
     * Must be set before a button is pressed, since both clicks call it directly.
     */
    public void setCallback(ProtocalDialogCallback callback) {
        this.callback = callback;
    }

    public void show() {
        // msg 不为空时显示 msg，否则按 reason 显示
        String message = TextUtils.isEmpty(msg) ? getMessage(reason) : msg;
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        callback.okCallback(reason);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        callback.cancelCallback();
                    }
                })
                .create();
        // Taps outside the dialog cannot close it, so the user answers through a button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Reasons 0, 1, 3, 4, 5, 6 and 7 have fixed texts; 2 and any other value give an empty string.
     */
    private static String getMessage(int reason) {
        switch (reason) {
            case 0:
                return "您今日的游戏时间已用完，请注意休息。";
            case 1:
                return "根据防沉迷规定，未成年人每日22:00至次日8:00不能进行游戏。";
            case 3:
                return "未成年人单次充值金额不能达到或超过50元。";
            case 4:
                return "未成年人累计充值金额已达到200元，无法继续充值。";
            case 5:
                return "请先登录华为帐号。";
            case 6:
                return "请先完成实名认证。";
            case 7:
                return "确定要退出游戏吗？";
            default:
                return "";
        }
    }

    public interface ProtocalDialogCallback {
        void okCallback(int reason);

        void cancelCallback();
    }
}
