package com.meltera.doraemon.service;

/**
 * The caller's callback for AuthRequest: the signed envelope, a failure message, the outcome.
 */
public interface MobileExtendParamsService {
    void invoke(String params, String signature);

    void message(String msg);

    void success(boolean ok);
}
