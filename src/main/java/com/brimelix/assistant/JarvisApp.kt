/* The agenda's name for the one Application, com.example.jarvis.JarvisApp (the manifest's). */
package com.brimelix.assistant

typealias JarvisApp = com.example.jarvis.JarvisApp
