package com.dalrator.sdk.http;

/** The session as the web login sees it: the same one as session.SessionHolder. */
public class SessionHolder extends com.dalrator.sdk.session.SessionHolder {
}
