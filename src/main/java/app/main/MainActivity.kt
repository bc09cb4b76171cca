package app.main

typealias MainActivity = com.cyrafen.secretsanta.presentation.activity.main.MainActivity
