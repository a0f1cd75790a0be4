package com.alrevik.ekitapyurdu.network.model

/** Body of auth/signup: the new account's name, e-mail address and password. */
data class SignUpRequest(val firstName: String, val lastName: String, val mail: String, val password: String)
