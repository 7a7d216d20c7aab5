/* The repository's name for the client commands' parent, SyncItem. */
package app.calendar.time

typealias ClientAction = SyncItem
