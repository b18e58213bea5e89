// Stand-in for the MailSender library (it sends through an outside SMTP server, not served): no mail server can be reached here, so every send reports an error.
package com.teprinciple.mailsender;

public class MailSender {
    public interface OnMailSendListener {
        void onError(Throwable e);

        void onSuccess();
    }

    private static final MailSender INSTANCE = new MailSender();

    public static MailSender getInstance() {
        return INSTANCE;
    }

    public void sendMail(Mail mail) {
        sendMail(mail, null);
    }

    public void sendMail(Mail mail, OnMailSendListener listener) {
        if (listener != null) {
            listener.onError(new java.io.IOException("no mail server reachable: " + mail.getMailServerHost()));
        }
    }
}
