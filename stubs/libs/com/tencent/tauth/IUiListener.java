// Plain stand-in for the QQ open SDK (a sign-in and share service that is not rebuilt here).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
