/*
 * Runs the entry requests in the view model's scope, so a request still in flight is cancelled
 * when the view model is cleared. Before sending, the login request is filled in place with the
 * app version and the device's brand, model and OS release. Each repository result goes to events
 * unchanged.
 */
package com.alrevik.ekitapyurdu.ui.entry.viewmodel

import android.os.Build
import androidx.lifecycle.viewModelScope
import com.alrevik.ekitapyurdu.network.model.LoginRequest
import com.alrevik.ekitapyurdu.network.model.SignUpRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The login coroutine of LoginViewModel.performLogin: auth/login with the device's details, the result to the screen's events. */
fun LoginViewModel.launchLogin(loginRequest: LoginRequest, appVersion: String): Job = viewModelScope.launch {
    loginRequest.setAppVersion(appVersion)
    loginRequest.setDeviceBrand(Build.BRAND)
    loginRequest.setDeviceModel(Build.MODEL)
    loginRequest.setDeviceVersion(Build.VERSION.RELEASE)
    loginRequest.setDeviceOs()
    events.send(repository.login(loginRequest))
}

/** The sign-up coroutine of SignUpViewModel.signUp: auth/signup, the result to the screen's events. */
fun SignUpViewModel.launchSignUp(signUpRequest: SignUpRequest): Job = viewModelScope.launch {
    events.send(repository.signUp(signUpRequest))
}
