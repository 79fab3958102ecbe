package com.briberex.mimolite.redenvelope.dialog;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * The @Autowired injector ARouter's annotation processor writes for OpenRedEnvelopeDialog (no processor runs in
 * this build): ARouter.inject finds it by this name and fills the fields from the route's arguments, keeping a
 * field's value when its argument is absent.
 */
public class OpenRedEnvelopeDialog$$ARouter$$Autowired implements ISyringe {
    @Override
    public void inject(Object target) {
        OpenRedEnvelopeDialog substitute = (OpenRedEnvelopeDialog) target;
        Bundle args = substitute.getArguments();
        if (args == null) return;
        substitute.isReceive = args.getInt("is_receive", substitute.isReceive);
        substitute.status = args.getInt("status", substitute.status);
        substitute.content = args.getString("content", substitute.content);
        substitute.sendNick = args.getString("sendNick", substitute.sendNick);
        substitute.morderNo = args.getString("morder_no", substitute.morderNo);
        substitute.conversationId = args.getString("cid", substitute.conversationId);
        substitute.coinName = args.getString("coinName", substitute.coinName);
    }
}
