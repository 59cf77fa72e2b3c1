/*
 * Installs a small panel in a menu bar to control automatic refresh: a spinner for the interval in
 * seconds and an auto-refresh checkbox. The widgets and the model are bound both ways. User edits
 * write to the model, and model property changes for the interval and auto-refresh push the values
 * back into the widgets. A final sync sets the widgets' starting state.
 */
package net.sf.telvarix.gui.bus;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.sf.telvarix.bus.support.PropertyChangeSupport;
import net.sf.telvarix.gui.action.ActionContext;
import net.sf.telvarix.gui.action.path.item.AbstractActionPath;
import net.sf.telvarix.gui.action.swing.ActionFactory;
import net.sf.telvarix.gui.action.swing.MenuBuilder;

/**
 * Controls the refresh interval
 * 
 */

public class BusMonitoringRefreshActionPath extends AbstractActionPath {

	@Override
	public void install(MenuBuilder menuBuilder, ActionFactory actionFactory, final ActionContext actionContext) {
		final BusMonitoringModel model = (BusMonitoringModel) actionContext.getData();
		JPanel masterPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));

		// Refresh interval
		final SpinnerNumberModel spinIntervalModel = new SpinnerNumberModel(model.getRefreshInterval(), 1, 3600, 1);
		final JSpinner spinInterval = new JSpinner(spinIntervalModel);
		masterPanel.add(spinInterval);

		// Auto
		final JCheckBox chkAuto = new JCheckBox("Auto-refresh");
		masterPanel.add(chkAuto);

		// Subscribe
		Runnable updateComponentsTask = new Runnable() {
			@Override
			public void run() {
				// Pushing values back does not loop. The spinner model only fires when its value
				// actually changes, and setSelected does not fire action events on the checkbox.
				spinInterval.setValue(model.getRefreshInterval());
				chkAuto.setSelected(model.isAutoRefresh());
			}
		};
		PropertyChangeSupport.subscribe(actionContext.getSubscriberValidator(), model,
				BusMonitoringModel.REFRESH_INTERVAL, updateComponentsTask);
		PropertyChangeSupport.subscribe(actionContext.getSubscriberValidator(), model,
				BusMonitoringModel.AUTO_REFRESH, updateComponentsTask);

		// Listeners
		chkAuto.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				model.setAutoRefresh(chkAuto.isSelected());
			}
		});

		spinIntervalModel.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				// The cast holds because a spinner model built from int arguments stores Integer
				// values.
				model.setRefreshInterval((Integer) spinIntervalModel.getValue());
			}
		});

		// Sync
		updateComponentsTask.run();

		menuBuilder.add(masterPanel);
	}
}
