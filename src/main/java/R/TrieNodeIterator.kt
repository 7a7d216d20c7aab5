package R

import java.util.NoSuchElementException

/**
 * An [Iterator] over the entries of a trie, walking its nodes depth-first.
 *
 * @param node root node of the trie
 * @property path buffer for storing the iteration state
 */
abstract class TrieNodeIterator(
    node: TrieNode,
    val path: Array<NodeCursor>
) : Iterator<Any?> {

    var hasNext = true

    /** Current position in [path]. */
    var index = 0

    /**
     * Entries fill the first bitCount(bitmap) * 2 slots of children, two per set bit, so 3 set
     * bits give limit 6. Slots from limit on hold child nodes.
     */
    init {
        // start at the root node
        path[0].reset(node.children, Integer.bitCount(node.bitmap) * 2, 0)
        index = 0
        // Positions on the first entry before any call, so an empty root leaves hasNext false.
        advance()
    }

    fun advance() {
        var n = index

        val cursor = path[n]
        if (cursor.index < cursor.limit) {
            // the current cursor still has entries
            return
        }

        while (n > -1) {
            var i = descend(n)
            if (i == -1) {
                if (path[n].let { it.index < it.buffer.size }) {
                    // move on to the next child node and try once more
                    path[n].index++
                    i = descend(n)
                }
            }
            if (i != -1) {
                index = i
                return
            }

            // current node does not have any children left
            if (n > 0) {
                // we are not at the root node, increment parent's index
                // to move on to its next child
                path[n - 1].index++
            }
            // reset current tuple's buffer, this might be a leaf node
            // and only leaves have their tuples' buffers populated
            path[n--].reset(TrieNode.EMPTY.children, 0, 0)
        }

        // we have exhausted path[0]
        hasNext = false
    }

    /**
     * Returns n or a deeper level whose cursor has an entry pending, or -1 when this level has no
     * child node at its index.
     */
    tailrec fun descend(n: Int): Int {
        val cursor = path[n]
        if (cursor.index < cursor.limit) {
            // cursor still has entries at this level
            return n
        }
        val buffer = cursor.buffer
        if (cursor.index < buffer.size) {
            val node = buffer[cursor.index] as TrieNode
            if (n == 6) {
                // the next level (path[7]) holds leaf nodes,
                // which have no bitmap fields
                path[n + 1].reset(node.children, node.children.size, 0)
            } else {
                path[n + 1].reset(node.children, Integer.bitCount(node.bitmap) * 2, 0)
            }
            // descend to next level and check for leaf nodes
            return descend(n + 1)
        }

        // current tuple's buffer has been exhausted
        return -1
    }

    final override fun hasNext(): Boolean {
        return hasNext
    }

    override fun next(): Any? {
        if (!hasNext) {
            throw NoSuchElementException()
        }
        val cursor = path[index]
        val result = cursor.next()
        // Advances right after taking the result, so hasNext is already correct for the following
        // call.
        advance()
        return result
    }
}
