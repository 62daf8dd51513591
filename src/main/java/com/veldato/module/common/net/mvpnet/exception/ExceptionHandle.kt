/*
 * Maps a failed request's Throwable to a message by its type. A ServerException keeps the server's
 * own text, with a fixed fallback when that text is null. Timeouts, connection failures, HTTP
 * errors (with their code) and JSON parse errors each get a fixed text, and anything else gets a
 * generic one.
 */
package com.veldato.module.common.net.mvpnet.exception

import com.google.gson.JsonParseException
import com.veldato.module.common.net.mvpnet.transformer.CommonTransformer
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Turns a failed request into the message shown to the user.
 */
class ExceptionHandle {

    companion object {
        fun handleException(e: Throwable): String = when (e) {
            is CommonTransformer.ServerException -> e.message ?: "请求失败"
            is SocketTimeoutException -> "网络连接超时"
            is ConnectException, is UnknownHostException -> "网络连接异常"
            is HttpException -> "服务器异常(" + e.code() + ")"
            is JsonParseException -> "数据解析异常"
            else -> "未知错误"
        }
    }
}
