/*
 * Sends network diagnostic text to two channels at once, a Firebase Storage file and an email,
 * then calls a completion callback through checkState. report runs an asynchronous network probe
 * for logged-out users and passes the results it gathers to send once, guarded by isSend. send
 * resets both status fields, and each channel's listener then sets its field to 1 or -1 and calls
 * checkState.
 */
package com.global.live.firebase

import cn.galbelor.tieba.ServerConstants
import com.global.base.firebase.CrashLogProxy
import com.global.base.utils.DateUtils
import com.global.live.accont.AccountManager
import com.global.live.common.AppController
import com.global.live.ui.me.netlog.OkHttpUrlLoader
import com.google.firebase.Firebase
import com.google.firebase.storage.storage
import com.teprinciple.mailsender.Mail
import com.teprinciple.mailsender.MailSender
import fairy.easy.httpmodel.HttpModelHelper
import fairy.easy.httpmodel.resource.HttpListener
import fairy.easy.httpmodel.resource.HttpType
import org.json.JSONObject

object ReportNetLog {
    /**
     * Once true, report's listeners skip sending, and nothing shown resets it.
     */
    var isSend: Boolean = false
    /**
     * 0 while the upload is pending, 1 on success, -1 on failure; emailSuccess uses the same
     * codes.
     */
    var firebaseSuccess: Int = 0
    var emailSuccess: Int = 0
    var isNeedDialog: Boolean = false

    fun report(data: JSONObject) {
        val jsonObject = JSONObject()
        if(!AccountManager.getInstance().isLogin) {
            HttpModelHelper.getInstance().init(AppController.instance?.applicationContext)
                .setModelLoader(OkHttpUrlLoader())
                .setFactory()
                .addType(HttpType.NET)
                .build()
                .startAsync("api." + ServerConstants.successServer, object : HttpListener {
                    override fun onSuccess(httpType: HttpType, result: JSONObject) {
                        // Each probe result is stored under its type name, so a later send
                        // includes every result gathered so far.
                        jsonObject.put(httpType.name, result)
                    }

                    override fun onFail(data: String) {
                        // With no network, reporting is abandoned: isSend is set without anything
                        // being sent.
                        if (data == "The network is not available") {
                            isSend = true
                            return
                        }

                        if (!isSend) {
                            jsonObject.put("domain", data)
                            send(jsonObject.toString(), 0)
                            isSend = true
                        }
                    }

                    override fun onFinish(result: JSONObject) {
                        if (!isSend) {
                            // Here data is report's own parameter, not a listener argument, so the
                            // caller's JSON is stored under "domain".
                            jsonObject.put("domain", data)
                            send(jsonObject.toString(), 0)
                            isSend = true
                        }
                    }

                })
        }
    }

    /**
     * type 1 files the report as net_diagnostics and any other value as domain_check; onFinish is
     * handed to checkState by each channel.
     */
    fun send(
        data: String,
        type: Int,
        onFinish: () -> Unit = {}
    ) {
        // Reset so that checkState does not read the results of an earlier send.
        firebaseSuccess = 0
        emailSuccess = 0
        var fileName = "domain_check"
        if (type == 1) {
            fileName = "net_diagnostics"
        }

        val dateTime = DateUtils.getDateTime(System.currentTimeMillis(), "yyyy_MM_dd__HH_mm_ss")

        // 未初始化firebase时不上报
        val context = AppController.instance?.applicationContext
        // A null context does not stop the upload; only a known context without Firebase
        // initialised does.
        if (context != null && !CrashLogProxy.isFirebaseInit(context)) {
            return
        }

        // 上传到firebase
        val storageRef = Firebase.storage.reference
        // The path is net_log/<fileName>/<deviceID>_<timestamp>.txt, so each device and second
        // gets its own file.
        val dataRef =
            storageRef.child("net_log/$fileName/${AppController.instance?.deviceID()}_$dateTime.txt")
        val bytes = data.toByteArray()

        dataRef.putBytes(bytes)
            .addOnFailureListener {
                firebaseSuccess = -1
                checkState(onFinish)
            }
            .addOnSuccessListener {
                firebaseSuccess = 1
                checkState(onFinish)
            }

        val mail = Mail()
        mail.setMailServerHost("smtp.163.com");
        mail.setMailServerPort("25");
        mail.setFromAddress("sender@mail.example");
        mail.setPassword("MAIL_AUTH_CODE_PLACEHOLDER");//邮箱授权码
        mail.setToAddress(arrayListOf("receiver@mail.example"))
        mail.setSubject("${fileName}_${AppController.instance?.deviceID()}_$dateTime")
        mail.setContent(data)

        // 发送到邮箱
        MailSender.getInstance().sendMail(mail, object : MailSender.OnMailSendListener{
            override fun onError(e: Throwable) {
                emailSuccess = -1
                checkState(onFinish)
            }

            override fun onSuccess() {
                emailSuccess = 1
                checkState(onFinish)
            }

        })


    }

    fun checkState(onFinish: () -> Unit = {}) {
        // A success on either channel, or an email failure, is enough to finish. Example: the
        // upload fails (-1) while email is still 0, so nothing happens; the email then succeeds
        // (1), and onFinish runs.
        if (emailSuccess == 1 || firebaseSuccess == 1) {
            onFinish()
        } else if (emailSuccess == -1) {
            onFinish()
        }
    }
}
