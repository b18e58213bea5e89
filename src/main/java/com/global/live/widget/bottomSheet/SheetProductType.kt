package com.global.live.widget.bottomSheet

/**
 * Kind of a sheet: Marketing sheets announce their closing (ProductSheetCloseEvent).
 */
enum class SheetProductType {
    Normal,
    Marketing
}
