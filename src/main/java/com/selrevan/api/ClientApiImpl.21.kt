package com.selrevan.api

import com.selrevan.base.BaseApiImpl

/**
 * Declares no members, so BaseApiImpl or ClientApi defaults supply every ClientApi member.
 */
class ClientApiImpl : BaseApiImpl(), ClientApi {

    companion object {
    }
}
