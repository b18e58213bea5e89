// Stand-in for the MailSender library (it sends through an outside SMTP server, not served): the message and the server to send it through.
package com.teprinciple.mailsender;

import java.util.ArrayList;

/**
 * Unlike the library's Mail, this one has no copy, blind-copy or attachment fields.
 */
public class Mail {
    private String mailServerHost = "";
    private String mailServerPort = "";
    private String fromAddress = "";
    private String password = "";
    private ArrayList<String> toAddress = new ArrayList<>();
    private String subject = "";
    private CharSequence content = "";

    public String getMailServerHost() { return mailServerHost; }
    public void setMailServerHost(String v) { mailServerHost = v; }
    public String getMailServerPort() { return mailServerPort; }
    public void setMailServerPort(String v) { mailServerPort = v; }
    public String getFromAddress() { return fromAddress; }
    public void setFromAddress(String v) { fromAddress = v; }
    public String getPassword() { return password; }
    public void setPassword(String v) { password = v; }
    public ArrayList<String> getToAddress() { return toAddress; }
    public void setToAddress(ArrayList<String> v) { toAddress = v; }
    public String getSubject() { return subject; }
    public void setSubject(String v) { subject = v; }
    public CharSequence getContent() { return content; }
    public void setContent(CharSequence v) { content = v; }
}
