/*
 * Wraps the outcome of a module call: Success carries the OUT value and Failure carries an
 * RNReject error.
 */
package com.briberex.mimolite.lib.react.js.handler

import com.briberex.mimolite.lib.react.js.handler.constant.RNReject

/*
RN 模块调用结果：Success 携带返回值，Failure 携带 reject 错误。
*/

sealed class ModuleResult<OUT> {
    class Failure<OUT> (val reject: RNReject) : ModuleResult<OUT>()
    class Success<OUT> (val value: OUT) : ModuleResult<OUT>()
}
