/*
 * An array-backed generic stack that may hold equal elements repeatedly; top indexes the newest
 * slot and is -1 when empty. push doubles the array when it is full, pop nulls the slot it leaves,
 * and the copy constructor fills a fresh array of the same capacity.
 */
package com.teldano.w.calculator5.tools.helper

import com.teldano.w.log

/**
 * 可重复存储元素的重入堆栈
 */
class ReStack<T> {

    private var size: Int
    private var stack: Array<Any?>
    var top = -1 //栈顶坐标
        private set

    constructor() {
        size = MAXSIZE
        stack = arrayOfNulls(size)
    }

    constructor(sz: Int) {
        size = sz
        stack = arrayOfNulls(size)
    }

    constructor(item: ReStack<*>) {
        size = item.size
        top = item.top
        stack = arrayOfNulls(item.size)
        val sl = item.getStackLength()
        // Copies the references in slots 0..top only, so both stacks share the same elements.
        for (i in 0 until sl) {
            stack[i] = item.stack[i] as T
        }
    }

    //清空堆栈
    fun clearStack() {
        // Only resets the index; old slots keep their references until later pushes overwrite
        // them.
        top = -1
    }

    //判断堆栈是否为空
    fun isEmpty() = top == -1

    //堆栈长度
    fun getStackLength() = top + 1

    //栈顶元素
    fun topElement(): T? {
        return if (top == -1){
            null
        }else {
            stack[top] as T
        }
    }

    //将新元素压入栈
    fun push(newElem: T) {
        // With the default capacity of 14, the 15th push doubles the array to 28 before storing.
        if (top + 1 == stack.size) { //若栈满则增加长度
            size *= 2
            val tem = stack
            stack = arrayOfNulls(tem.size * 2)
            System.arraycopy(tem, 0, stack, 0, tem.size)
        }
        stack[++top] = newElem
    }

    //将下一个元素删除，同时返回此元素
    fun pop(): T? {
        if (isEmpty()) return null
        val e: T? = topElement()
        stack[top] = null
        --top
        return e
    }

    //从栈顶到栈底遍历堆栈
    fun stackTraverse() {
        var i = top
        while (i != -1) {
            ("top:$i, 亲戚栈:" + stack[i]).log()
            i--
        }
    }

    companion object {
        private const val MAXSIZE = 14 //默认容量
    }
}
