/*
 * Open activity base that adds nothing to BaseYXActivity.
 */
package com.briberex.mimolite.common.app

open class BaseActivity : BaseYXActivity() {

}
