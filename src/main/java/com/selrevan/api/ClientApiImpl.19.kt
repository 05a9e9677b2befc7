package com.selrevan.api

import com.selrevan.base.BaseApiImpl
import com.selrevan.dto.CashoutCalculationRequest
import com.selrevan.dto.CashoutCalculationResponse

import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.serialization.JsonConvertException
import io.ktor.util.reflect.typeInfo

import java.io.IOException

class ClientApiImpl : BaseApiImpl(), ClientApi {

  companion object

  override suspend fun getCashoutCalculation(request: CashoutCalculationRequest): Response<CashoutCalculationResponse> {
    val call = HTTPCall.POST
    val uuid = platform.getUUID()
    return try {
      val function = createRequest(request, null, null, uuid)
      val response: HttpResponse = when (call) {
        HTTPCall.GET -> {
          val client = httpClient
          val builder = HttpRequestBuilder()
          builder.url("/v1/ticket/cashout-calculation")
          function(builder)
          builder.method = HttpMethod.Get
          HttpStatement(builder, client).execute()
        }
        HTTPCall.POST -> {
          val client = httpClient
          val builder = HttpRequestBuilder()
          builder.url("/v1/ticket/cashout-calculation")
          // The method is set after function(builder), so it wins over any method that function
          // sets.
          function(builder)
          builder.method = HttpMethod.Post
          HttpStatement(builder, client).execute()
        }
        HTTPCall.DELETE -> {
          val client = httpClient
          val builder = HttpRequestBuilder()
          builder.url("/v1/ticket/cashout-calculation")
          function(builder)
          builder.method = HttpMethod.Delete
          HttpStatement(builder, client).execute()
        }
        HTTPCall.PUT -> {
          val client = httpClient
          val builder = HttpRequestBuilder()
          builder.url("/v1/ticket/cashout-calculation")
          function(builder)
          builder.method = HttpMethod.Put
          HttpStatement(builder, client).execute()
        }
      }
      try {
        // A null body fails this cast and falls through to the outer Exception handler, which
        // returns the CALL error.
        val model = response.call.bodyNullable(typeInfo<CashoutCalculationResponse>()) as CashoutCalculationResponse
        Response.success(model, response.headers, response.status.value)
      } catch (e: NoTransformationFoundException) {
        logger.e(e)
        // With no converter for the response content type, the call still succeeds, with a null
        // model and the real headers and status.
        Response.success(null, response.headers, response.status.value)
      } catch (e: JsonConvertException) {
        // The body is not the expected model; read it as an API error instead.
        val error = response.call.bodyNullable(typeInfo<com.selrevan.dto.Error>()) as com.selrevan.dto.Error
        Response.error(Exception(error.message), response.status.value, error.message, error.error)
      }
    } catch (e: ResponseException) {
      logger.e(e)
      try {
        // A failed-status response is still read as the success model; headers and status are not
        // passed on here.
        val response = e.response.call.bodyNullable(typeInfo<CashoutCalculationResponse>()) as CashoutCalculationResponse
        Response.success(response)
      } catch (e: Exception) {
        logger.e(e)
        // Any failure to read that body maps to the IO error.
        Error.IO.toResponse(e)
      }
    } catch (e: IOException) {
      logger.e(e)
      Error.IO.toResponse(e)
    } catch (e: Exception) {
      // IOException is caught first, so only non-IO failures reach this CALL error.
      logger.e(e)
      Error.CALL.toResponse(e)
    }
  }

}
