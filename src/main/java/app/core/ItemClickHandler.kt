package app.core

/**
 * Row clicks of the guide's interest grid (GuideSetupHandler, kind 1): ActionHandler's case 1, where
 * a tap checks or unchecks the type and the Next label takes the accent colour while any is checked.
 */
typealias ItemClickHandler = ActionHandler
