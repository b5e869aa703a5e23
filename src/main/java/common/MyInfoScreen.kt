package common

/** The screen a MyInfo fetch is made for. */
enum class MyInfoScreen { None, HomeScreen, ProfileScreen }
