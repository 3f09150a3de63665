package com.teldano.w.calculator5.tools.helper

import android.content.Context
import com.teldano.w.calculator5.tools.RelativeButtonSimple

/**
 * 亲戚称呼: the chain of relations typed on the pad (me → f → m ...) gives the title, from the table shipped in
 * assets/relative/relative_table.txt (rewrites "a,b>c" shorten a chain, "a,b=称呼" names one).
 */
class RelativeTable(lines: List<String>) {
    private val rewrites = mutableListOf<Pair<List<String>, List<String>>>()
    private val titles = mutableMapOf<List<String>, String>()

    init {
        lines.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { line ->
            if ('>' in line) {
                val (from, to) = line.split('>', limit = 2)
                rewrites += from.split(',') to to.split(',').filter { it.isNotEmpty() }
            } else {
                val (chain, title) = line.split('=', limit = 2)
                titles[chain.split(',')] = title
            }
        }
    }

    /** Title of [chain] (ids as RelativeButtonSimple.id), "自己" for an empty one, null when the table has none. */
    fun title(chain: List<String>): String? {
        var c = chain
        while (true) {
            val next = rewriteOnce(c) ?: break
            c = next
        }
        return if (c.isEmpty()) "自己" else titles[c]
    }

    private fun rewriteOnce(chain: List<String>): List<String>? {
        for (i in 0 until chain.size - 1) {
            val rule = rewrites.firstOrNull { it.first == chain.subList(i, i + 2) } ?: continue
            return chain.subList(0, i) + rule.second + chain.subList(i + 2, chain.size)
        }
        return null
    }

    /**
     * What the last person of [chain] calls me: each step reversed, for me as a man and as a woman (a first 夫
     * or 妻 tells which); both titles when they differ.
     */
    fun reverseTitle(chain: List<RelativeButtonSimple>): String? {
        if (chain.isEmpty()) return "自己"
        val myGenders = when (chain.first()) {
            RelativeButtonSimple.h -> listOf(false)
            RelativeButtonSimple.w -> listOf(true)
            else -> listOf(true, false)
        }
        val found = myGenders.mapNotNull { iAmMan ->
            val reversed = chain.indices.reversed().map { i ->
                val man = if (i == 0) iAmMan else chain[i - 1].isMan
                inverse(chain[i], man)
            }
            title(reversed)
        }.distinct()
        return if (found.isEmpty()) null else found.joinToString("/")
    }

    /** The relation the person before [key] has to the person [key] names, [man] being that first person's sex. */
    private fun inverse(key: RelativeButtonSimple, man: Boolean): String = when (key) {
        RelativeButtonSimple.f, RelativeButtonSimple.m -> if (man) "s" else "d"
        RelativeButtonSimple.s, RelativeButtonSimple.d -> if (man) "f" else "m"
        RelativeButtonSimple.h -> "w"
        RelativeButtonSimple.w -> "h"
        RelativeButtonSimple.ob, RelativeButtonSimple.os -> if (man) "lb" else "ls"
        else -> if (man) "ob" else "os"
    }

    companion object {
        private var loaded: RelativeTable? = null

        fun get(context: Context): RelativeTable = loaded ?: RelativeTable(
            context.assets.open("relative/relative_table.txt").bufferedReader().readLines()
        ).also { loaded = it }
    }
}
