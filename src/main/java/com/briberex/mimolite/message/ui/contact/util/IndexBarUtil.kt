/*
 * Shows an index bar for a contact RecyclerView only when a letter-to-position map has entries,
 * and scrolls the list to a letter's position when that letter is chosen.
 */
package com.briberex.mimolite.message.ui.contact.util

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.message.ui.contact.widget.IndexBar
import unnamed.NumberLogHelper

object IndexBarUtil {
    fun initIndexBar(indexBar: IndexBar, mRvContactList: RecyclerView, indexMap: Map<String, Int>?) {
        if (indexMap.isNullOrEmpty()) {
            indexBar.isVisible = false
        } else {
            indexBar.isVisible = true
            // Letters are ordered by their list position, e.g. {"B"=5, "A"=0} gives ["A", "B"].
            indexBar.setLetters(indexMap.entries.asSequence().map { entry -> entry.key to entry.value }.sortedWith {
                    p1, p2 ->
                compareValues(p1.second, p2.second)
            }.map { pair -> pair.first }.toList())
            indexBar.onLetterChangeListener = object : IndexBar.OnLetterChangeListener {
                override fun onLetterChanged(letter: String) {
                    // A letter missing from the map leaves the list where it is.
                    val scrollToIndex = indexMap[letter]
                    scrollToIndex?.let {
                        NumberLogHelper.logWithTag("scroll to ", it, "IndexBarUtil")
                        mRvContactList.scrollToPosition(it)
                    }
                }
            }
        }
    }
}
