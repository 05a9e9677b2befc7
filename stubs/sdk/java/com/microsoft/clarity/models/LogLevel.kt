// Stand-in for the Microsoft Clarity SDK (not served here): only the members the app calls; it records and sends nothing.
package com.microsoft.clarity.models

enum class LogLevel {
    Error,
}
