/*
 * Shows balance log rows in a RecyclerView and puts a month header on one row per month. Each bind
 * formats the balance, amount and time, then checks logsByMonth to decide whether this row shows
 * the month label. It then colors the amount by action id or sign and binds a click action for
 * some action ids. The map persists across binds, so which row gets the header depends on bind
 * order and on positions in items.
 */
package com.briberex.mimolite.redenvelope.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.briberex.mimolite.redenvelope.databinding.ItemBalanceLogBinding
import com.briberex.mimolite.redenvelope.viewmodel.model.Log

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import social.cyberflow.zapry.R

import unnamed.CloseUtil
import unnamed.LanguageUtil
import unnamed.LogClickAction
import unnamed.LogDetailAction
import unnamed.ViewClickBinder
import unnamed.catching

internal class LogsAdapter : BaseQuickAdapter<Log, LogsAdapter.LogViewHolder>(
) {
    // First log shown for each month label; that row carries the month header
    private val logsByMonth = mutableMapOf<String, Log>()

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        LogViewHolder(ItemBalanceLogBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: LogViewHolder, position: Int, data: Log?) {
        // The item is read by position rather than from the data argument, and a missing item
        // leaves the holder as it was.
        val item = getItem(position) ?: return
        with(holder.binding) {
            tvAct.text = item.act
            // A balance that BigDecimal cannot parse leaves the text empty instead of throwing.
            tvBalance.text = catching { BigDecimal(item.balance) }?.let {
                root.context.getString(R.string.im_crypto_box_balance_hint, it, item.wallet ?: "")
            } ?: ""
            tvOptions.text = "${item.opt} ${item.optVal}"

            // ctime is in seconds; multiplying by 1000 gives the milliseconds that Date expects.
            val time = Date(item.ctime * 1000)
            tvTime.text = CloseUtil.formatTime(root.context, time, true)

            val calendar = Calendar.getInstance()
            calendar.setTime(time)
            // The key doubles as the label. Months in the current year use the name only, and
            // other years add the year.
            val format = if (CloseUtil.isSameYear(time)) "MMM" else "yyyy MMM"
            val timeStr = SimpleDateFormat(format, LanguageUtil.loadCurrentLocale2()).format(time)
            val previous = logsByMonth[timeStr]
            // The header shows if the month has no owner, if this item owns it, or if the owner is
            // gone from items or sits below this position. For example, binding position 2 after
            // position 5 of the same month moves the header to 2.
            if (previous == null || previous == item ||
                items.indexOf(previous).let { it < 0 || it > position }) {
                tvMonth.text = timeStr
                tvMonth.isVisible = true
                logsByMonth[timeStr] = item
            } else {
                tvMonth.isVisible = false
            }

            // These three ids keep a neutral color whatever the sign. Other rows are green for "+"
            // and red otherwise.
            if (item.actId == 20000 || item.actId == 20100 || item.actId == 10201) {
                tvOptions.setTextColor(ContextCompat.getColor(context, R.color.black_2nd))
            } else if (item.opt == holder.plusSign) {
                tvOptions.setTextColor(ContextCompat.getColor(context, R.color.green_2nd))
            } else {
                tvOptions.setTextColor(ContextCompat.getColor(context, R.color.red_2nd))
            }
            val action = when (item.actId) {
                10000, 10100, 20100 -> LogClickAction(item, 6)
                10200, 10201, 10202, 20000, 20001, 20002 -> LogDetailAction(item, 8)
                else -> null
            }
            // Only listed action ids get a click handler; other rows have it cleared.
            if (action != null) ViewClickBinder.bindClick(action, root) else root.setOnClickListener(null)
        }
    }

    inner class LogViewHolder(val binding: ItemBalanceLogBinding) : RecyclerView.ViewHolder(binding.root) {
        val plusSign = "+"
    }
}
