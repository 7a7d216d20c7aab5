/*
 * Converts Tamil script to Roman letters by plain substring replacement, as an extension on Lang
 * exposed to Java under the class name LangKt.
 */
@file:JvmName("LangKt")

package com.brimelix.assistant

/** Transliterate Tamil script to Tanglish (Roman script).  */
fun Lang.transliterateTamilToTanglish(text: String): String {
    var result = text
    
    // Simple mapping for common characters
    val replacements = mapOf(
        "க்ஷ" to "ksh",
        "ஸ்ரீ" to "shree",
        "க்" to "k",
        "ங்" to "ng",
        "ச்" to "ch",
        "ஜ்" to "j",
        "ஞ்" to "nj",
        "ட்" to "t",
        "ண்" to "n",
        "த்" to "th",
        "ந்" to "n",
        "ப்" to "p",
        "ம்" to "m",
        "ய்" to "y",
        "ர்" to "r",
        "ல்" to "l",
        "வ்" to "v",
        "ழ்" to "zh",
        "ள்" to "l",
        "ற்" to "r",
        "ன்" to "n",
        
        // Vowels and consonants
        "அ" to "a", "ஆ" to "aa", "இ" to "i", "ஈ" to "ee", "உ" to "u", "ஊ" to "oo",
        "எ" to "e", "ஏ" to "ee", "ஐ" to "ai", "ஒ" to "o", "ஓ" to "oo", "ஔ" to "au",
        "க" to "ka", "ங" to "nga", "ச" to "cha", "ஜ" to "ja", "ஞ" to "nja",
        "ட" to "ta", "ண" to "na", "த" to "tha", "ந" to "na", "ப" to "pa",
        "ம" to "ma", "ய" to "ya", "ர" to "ra", "ல" to "la", "ழ" to "zha",
        "ள" to "la", "வ" to "va", "ஸ" to "sa", "ஹ" to "ha",
        "ன" to "na",
        
        // Vowel signs and virama
        "ா" to "aa", "ி" to "i", "ீ" to "ee", "ு" to "u", "ூ" to "oo",
        "ெ" to "e", "ே" to "ee", "ை" to "ai", "ொ" to "o", "ோ" to "oo",
        "ௌ" to "au", "்" to ""
    )
    
    // Put a virama between a consonant and its vowel sign so the sign supplies the only vowel
    result = result.replace(Regex("(?<!ஸ்)([க-ஹ])(?=[ா-ௌ])"), "\$1்")
    
    // Replace each sequence in map order
    for ((tamil, tanglish) in replacements) {
        // mapOf keeps insertion order, so consonant-plus-virama pairs and multi-character clusters
        // are replaced before their single characters; for example, "க்" becomes "k" before a lone
        // "க" would become "ka". Any characters not in the map pass through unchanged.
        result = result.replace(tamil, tanglish)
    }
    
    return result
}
