package com.vallaria.ui.view.dialog.loading

/** What the loading indicator says. */
class LoadingViewOption(val message: String)
