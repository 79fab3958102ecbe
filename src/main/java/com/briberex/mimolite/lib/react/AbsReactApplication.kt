/*
 * Abstract base joining the platform Application, React Native's ReactApplication and the
 * ApplicationDelegate contract.
 */
package com.briberex.mimolite.lib.react

import android.app.Application

import com.briberex.mimolite.common.app.ApplicationDelegate
import com.facebook.react.ReactApplication

abstract class AbsReactApplication : Application(), ReactApplication, ApplicationDelegate
